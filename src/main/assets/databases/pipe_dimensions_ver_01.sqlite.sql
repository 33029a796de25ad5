-- pipe_dimensions_ver_01.sqlite: carbon steel pipe (ASME B36.10M) and stainless steel pipe (ASME B36.19M).
-- One row per size and wall, thinnest first; weights plain end by the standards' formula.
-- identification or schedule NA: the wall has none.

CREATE TABLE cspipe_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, schedule TEXT, identification TEXT, od_inch TEXT, t_inch TEXT, lbpft TEXT, od_mm TEXT, t_mm TEXT, kgpm TEXT);
INSERT INTO cspipe_dbtable VALUES (1, '1', '25', '40', 'STD', '1.315', '0.133', '1.68', '33.4', '3.38', '2.50');
INSERT INTO cspipe_dbtable VALUES (2, '1', '25', '80', 'XS', '1.315', '0.179', '2.17', '33.4', '4.55', '3.24');
INSERT INTO cspipe_dbtable VALUES (3, '1', '25', '160', 'NA', '1.315', '0.250', '2.85', '33.4', '6.35', '4.24');
INSERT INTO cspipe_dbtable VALUES (4, '1', '25', 'NA', 'XXS', '1.315', '0.358', '3.66', '33.4', '9.09', '5.45');
INSERT INTO cspipe_dbtable VALUES (5, '2', '50', '40', 'STD', '2.375', '0.154', '3.66', '60.3', '3.91', '5.44');
INSERT INTO cspipe_dbtable VALUES (6, '2', '50', '80', 'XS', '2.375', '0.218', '5.03', '60.3', '5.54', '7.48');
INSERT INTO cspipe_dbtable VALUES (7, '2', '50', '160', 'NA', '2.375', '0.344', '7.47', '60.3', '8.74', '11.11');
INSERT INTO cspipe_dbtable VALUES (8, '2', '50', 'NA', 'XXS', '2.375', '0.436', '9.04', '60.3', '11.07', '13.44');
INSERT INTO cspipe_dbtable VALUES (9, '4', '100', '40', 'STD', '4.500', '0.237', '10.80', '114.3', '6.02', '16.07');
INSERT INTO cspipe_dbtable VALUES (10, '4', '100', '80', 'XS', '4.500', '0.337', '15.00', '114.3', '8.56', '22.32');
INSERT INTO cspipe_dbtable VALUES (11, '4', '100', '120', 'NA', '4.500', '0.438', '19.02', '114.3', '11.13', '28.32');
INSERT INTO cspipe_dbtable VALUES (12, '4', '100', '160', 'NA', '4.500', '0.531', '22.53', '114.3', '13.49', '33.54');
INSERT INTO cspipe_dbtable VALUES (13, '4', '100', 'NA', 'XXS', '4.500', '0.674', '27.57', '114.3', '17.12', '41.03');
INSERT INTO cspipe_dbtable VALUES (14, '6', '150', '40', 'STD', '6.625', '0.280', '18.99', '168.3', '7.11', '28.26');
INSERT INTO cspipe_dbtable VALUES (15, '6', '150', '80', 'XS', '6.625', '0.432', '28.60', '168.3', '10.97', '42.56');
INSERT INTO cspipe_dbtable VALUES (16, '6', '150', '120', 'NA', '6.625', '0.562', '36.43', '168.3', '14.27', '54.20');
INSERT INTO cspipe_dbtable VALUES (17, '6', '150', '160', 'NA', '6.625', '0.719', '45.39', '168.3', '18.26', '67.56');
INSERT INTO cspipe_dbtable VALUES (18, '6', '150', 'NA', 'XXS', '6.625', '0.864', '53.21', '168.3', '21.95', '79.22');

CREATE TABLE sspipe_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, schedule TEXT, identification TEXT, od_inch TEXT, t_inch TEXT, lbpft TEXT, od_mm TEXT, t_mm TEXT, kgpm TEXT);
INSERT INTO sspipe_dbtable VALUES (1, '1', '25', '5S', 'NA', '1.315', '0.065', '0.87', '33.4', '1.65', '1.29');
INSERT INTO sspipe_dbtable VALUES (2, '1', '25', '10S', 'NA', '1.315', '0.109', '1.41', '33.4', '2.77', '2.09');
INSERT INTO sspipe_dbtable VALUES (3, '1', '25', '40S', 'NA', '1.315', '0.133', '1.68', '33.4', '3.38', '2.50');
INSERT INTO sspipe_dbtable VALUES (4, '1', '25', '80S', 'NA', '1.315', '0.179', '2.17', '33.4', '4.55', '3.24');
INSERT INTO sspipe_dbtable VALUES (5, '2', '50', '5S', 'NA', '2.375', '0.065', '1.61', '60.3', '1.65', '2.39');
INSERT INTO sspipe_dbtable VALUES (6, '2', '50', '10S', 'NA', '2.375', '0.109', '2.64', '60.3', '2.77', '3.93');
INSERT INTO sspipe_dbtable VALUES (7, '2', '50', '40S', 'NA', '2.375', '0.154', '3.66', '60.3', '3.91', '5.44');
INSERT INTO sspipe_dbtable VALUES (8, '2', '50', '80S', 'NA', '2.375', '0.218', '5.03', '60.3', '5.54', '7.48');
INSERT INTO sspipe_dbtable VALUES (9, '4', '100', '5S', 'NA', '4.500', '0.083', '3.92', '114.3', '2.11', '5.84');
INSERT INTO sspipe_dbtable VALUES (10, '4', '100', '10S', 'NA', '4.500', '0.120', '5.62', '114.3', '3.05', '8.37');
INSERT INTO sspipe_dbtable VALUES (11, '4', '100', '40S', 'NA', '4.500', '0.237', '10.80', '114.3', '6.02', '16.07');
INSERT INTO sspipe_dbtable VALUES (12, '4', '100', '80S', 'NA', '4.500', '0.337', '15.00', '114.3', '8.56', '22.32');
INSERT INTO sspipe_dbtable VALUES (13, '6', '150', '5S', 'NA', '6.625', '0.109', '7.59', '168.3', '2.77', '11.31');
INSERT INTO sspipe_dbtable VALUES (14, '6', '150', '10S', 'NA', '6.625', '0.134', '9.30', '168.3', '3.40', '13.83');
INSERT INTO sspipe_dbtable VALUES (15, '6', '150', '40S', 'NA', '6.625', '0.280', '18.99', '168.3', '7.11', '28.26');
INSERT INTO sspipe_dbtable VALUES (16, '6', '150', '80S', 'NA', '6.625', '0.432', '28.60', '168.3', '10.97', '42.56');

