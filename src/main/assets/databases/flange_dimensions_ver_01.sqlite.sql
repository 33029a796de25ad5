-- flange_dimensions_ver_01.sqlite: ASME B16.5 flanges, Class 150 and 300. Built by DatabaseHandler on first open.
-- Each size has two rows, inch first and mm second (ORDER BY units); sizes are bare (2, 1-1/2; DN 50).

-- Weld neck: OD O, thickness tf, length through hub Y, bolt circle W, number of holes, hole diameter
CREATE TABLE flangewn_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, o TEXT, tf TEXT, y TEXT, w TEXT, holes TEXT, hole_dia TEXT);
INSERT INTO flangewn_dbtable VALUES (1, '1', '25', '150', 'inch', '4.25', '0.50', '2.19', '3.12', '4', '0.62');
INSERT INTO flangewn_dbtable VALUES (2, '1', '25', '150', 'mm', '110', '12.7', '56', '79.4', '4', '16');
INSERT INTO flangewn_dbtable VALUES (3, '2', '50', '150', 'inch', '6.00', '0.69', '2.50', '4.75', '4', '0.75');
INSERT INTO flangewn_dbtable VALUES (4, '2', '50', '150', 'mm', '150', '17.5', '64', '120.7', '4', '19');
INSERT INTO flangewn_dbtable VALUES (5, '4', '100', '150', 'inch', '9.00', '0.88', '3.00', '7.50', '8', '0.75');
INSERT INTO flangewn_dbtable VALUES (6, '4', '100', '150', 'mm', '230', '22.3', '76', '190.5', '8', '19');
INSERT INTO flangewn_dbtable VALUES (7, '6', '150', '150', 'inch', '11.00', '0.94', '3.50', '9.50', '8', '0.88');
INSERT INTO flangewn_dbtable VALUES (8, '6', '150', '150', 'mm', '280', '23.9', '89', '241.3', '8', '22');
INSERT INTO flangewn_dbtable VALUES (9, '1', '25', '300', 'inch', '4.88', '0.62', '2.44', '3.50', '4', '0.75');
INSERT INTO flangewn_dbtable VALUES (10, '1', '25', '300', 'mm', '125', '15.9', '62', '88.9', '4', '19');
INSERT INTO flangewn_dbtable VALUES (11, '2', '50', '300', 'inch', '6.50', '0.81', '2.75', '5.00', '8', '0.75');
INSERT INTO flangewn_dbtable VALUES (12, '2', '50', '300', 'mm', '165', '20.7', '70', '127.0', '8', '19');
INSERT INTO flangewn_dbtable VALUES (13, '4', '100', '300', 'inch', '10.00', '1.19', '3.38', '7.88', '8', '0.88');
INSERT INTO flangewn_dbtable VALUES (14, '4', '100', '300', 'mm', '255', '30.2', '86', '200.0', '8', '22');
INSERT INTO flangewn_dbtable VALUES (15, '6', '150', '300', 'inch', '12.50', '1.38', '3.88', '10.62', '12', '0.88');
INSERT INTO flangewn_dbtable VALUES (16, '6', '150', '300', 'mm', '320', '35.0', '98', '269.9', '12', '22');

-- Slip-on: OD O, thickness tf, length through hub Y, bolt circle W, number of holes, hole diameter
CREATE TABLE flangeso_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, o TEXT, tf TEXT, y TEXT, w TEXT, holes TEXT, hole_dia TEXT);
INSERT INTO flangeso_dbtable VALUES (1, '1', '25', '150', 'inch', '4.25', '0.50', '0.69', '3.12', '4', '0.62');
INSERT INTO flangeso_dbtable VALUES (2, '1', '25', '150', 'mm', '110', '12.7', '17', '79.4', '4', '16');
INSERT INTO flangeso_dbtable VALUES (3, '2', '50', '150', 'inch', '6.00', '0.69', '0.94', '4.75', '4', '0.75');
INSERT INTO flangeso_dbtable VALUES (4, '2', '50', '150', 'mm', '150', '17.5', '24', '120.7', '4', '19');
INSERT INTO flangeso_dbtable VALUES (5, '4', '100', '150', 'inch', '9.00', '0.88', '1.19', '7.50', '8', '0.75');
INSERT INTO flangeso_dbtable VALUES (6, '4', '100', '150', 'mm', '230', '22.3', '30', '190.5', '8', '19');
INSERT INTO flangeso_dbtable VALUES (7, '6', '150', '150', 'inch', '11.00', '0.94', '1.56', '9.50', '8', '0.88');
INSERT INTO flangeso_dbtable VALUES (8, '6', '150', '150', 'mm', '280', '23.9', '40', '241.3', '8', '22');
INSERT INTO flangeso_dbtable VALUES (9, '1', '25', '300', 'inch', '4.88', '0.62', '1.06', '3.50', '4', '0.75');
INSERT INTO flangeso_dbtable VALUES (10, '1', '25', '300', 'mm', '125', '15.9', '27', '88.9', '4', '19');
INSERT INTO flangeso_dbtable VALUES (11, '2', '50', '300', 'inch', '6.50', '0.81', '1.31', '5.00', '8', '0.75');
INSERT INTO flangeso_dbtable VALUES (12, '2', '50', '300', 'mm', '165', '20.7', '33', '127.0', '8', '19');
INSERT INTO flangeso_dbtable VALUES (13, '4', '100', '300', 'inch', '10.00', '1.19', '1.88', '7.88', '8', '0.88');
INSERT INTO flangeso_dbtable VALUES (14, '4', '100', '300', 'mm', '255', '30.2', '48', '200.0', '8', '22');
INSERT INTO flangeso_dbtable VALUES (15, '6', '150', '300', 'inch', '12.50', '1.38', '2.06', '10.62', '12', '0.88');
INSERT INTO flangeso_dbtable VALUES (16, '6', '150', '300', 'mm', '320', '35.0', '52', '269.9', '12', '22');

-- Blind: OD O, thickness tf, bolt circle W, number of holes, hole diameter
CREATE TABLE flangeblind_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, rating TEXT, units TEXT, o TEXT, tf TEXT, w TEXT, holes TEXT, hole_dia TEXT);
INSERT INTO flangeblind_dbtable VALUES (1, '1', '25', '150', 'inch', '4.25', '0.50', '3.12', '4', '0.62');
INSERT INTO flangeblind_dbtable VALUES (2, '1', '25', '150', 'mm', '110', '12.7', '79.4', '4', '16');
INSERT INTO flangeblind_dbtable VALUES (3, '2', '50', '150', 'inch', '6.00', '0.69', '4.75', '4', '0.75');
INSERT INTO flangeblind_dbtable VALUES (4, '2', '50', '150', 'mm', '150', '17.5', '120.7', '4', '19');
INSERT INTO flangeblind_dbtable VALUES (5, '4', '100', '150', 'inch', '9.00', '0.88', '7.50', '8', '0.75');
INSERT INTO flangeblind_dbtable VALUES (6, '4', '100', '150', 'mm', '230', '22.3', '190.5', '8', '19');
INSERT INTO flangeblind_dbtable VALUES (7, '6', '150', '150', 'inch', '11.00', '0.94', '9.50', '8', '0.88');
INSERT INTO flangeblind_dbtable VALUES (8, '6', '150', '150', 'mm', '280', '23.9', '241.3', '8', '22');
INSERT INTO flangeblind_dbtable VALUES (9, '1', '25', '300', 'inch', '4.88', '0.62', '3.50', '4', '0.75');
INSERT INTO flangeblind_dbtable VALUES (10, '1', '25', '300', 'mm', '125', '15.9', '88.9', '4', '19');
INSERT INTO flangeblind_dbtable VALUES (11, '2', '50', '300', 'inch', '6.50', '0.81', '5.00', '8', '0.75');
INSERT INTO flangeblind_dbtable VALUES (12, '2', '50', '300', 'mm', '165', '20.7', '127.0', '8', '19');
INSERT INTO flangeblind_dbtable VALUES (13, '4', '100', '300', 'inch', '10.00', '1.19', '7.88', '8', '0.88');
INSERT INTO flangeblind_dbtable VALUES (14, '4', '100', '300', 'mm', '255', '30.2', '200.0', '8', '22');
INSERT INTO flangeblind_dbtable VALUES (15, '6', '150', '300', 'inch', '12.50', '1.38', '10.62', '12', '0.88');
INSERT INTO flangeblind_dbtable VALUES (16, '6', '150', '300', 'mm', '320', '35.0', '269.9', '12', '22');

